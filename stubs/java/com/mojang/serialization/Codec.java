// Stand-in for Mojang DataFixerUpper's Codec (Minecraft 1.21.1), not the real thing: turns a value into text and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(String::valueOf, Boolean::parseBoolean);
    Codec<Integer> INT = of(String::valueOf, Integer::parseInt);

    String encode(A value);

    A decode(String text);

    static <A> Codec<A> of(Function<A, String> encoder, Function<String, A> decoder) {
        return new Codec<>() {
            public String encode(A value) { return encoder.apply(value); }
            public A decode(String text) { return decoder.apply(text); }
        };
    }
}
