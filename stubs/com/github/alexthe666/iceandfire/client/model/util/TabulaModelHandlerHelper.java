// Stand-in for Ice and Fire (host): loads Tabula models, plain (a container named by its path).
package com.github.alexthe666.iceandfire.client.model.util;

import com.github.alexthe666.citadel.client.model.container.TabulaModelContainer;

public class TabulaModelHandlerHelper {
    public static TabulaModelContainer loadTabulaModel(String path) {
        return new TabulaModelContainer(path);
    }
}
