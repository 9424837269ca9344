// Stand-in for Citadel (host): animates a Tabula model.
package com.github.alexthe666.citadel.client.model;

public interface ITabulaModelAnimator {
}
