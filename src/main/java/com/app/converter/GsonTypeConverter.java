package com.app.converter;

import com.google.gson.Gson;

/**
 * The database's type converter: a bookmark entity's page list is stored as Gson JSON text.
 */
public final class GsonTypeConverter {
    public final Gson gson = new Gson();
}
