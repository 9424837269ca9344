// Stand-in for Ice and Fire (host): the fire dragon model's animator.
package com.github.alexthe666.iceandfire.client.model.animator;

import com.github.alexthe666.citadel.client.model.ITabulaModelAnimator;

public class FireDragonTabulaModelAnimator implements ITabulaModelAnimator {
}
