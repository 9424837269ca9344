// Stand-in for Citadel (host): a loaded Tabula model file, plain (its name only; no Tabula file ships).
package com.github.alexthe666.citadel.client.model.container;

public record TabulaModelContainer(String name) {
}
