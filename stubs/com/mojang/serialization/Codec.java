// Stand-in for DataFixerUpper (host): a codec, reduced to building its value from a decoded input.
package com.mojang.serialization;

public interface Codec<A> {
    A decode(Object input);
}
