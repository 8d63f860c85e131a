/*
 * Builds an ObjectInputStream over a given InputStream, so the way the stream is built can be
 * swapped.
 */
package com.ralrono.lifecycle;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public interface ObjectStreamProvider {
    ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException, ClassNotFoundException;
}
