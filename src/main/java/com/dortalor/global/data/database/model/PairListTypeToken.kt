package com.dortalor.global.data.database.model

import com.google.gson.reflect.TypeToken

// Gson type for a list of (page, text) pairs.
class PairListTypeToken : TypeToken<List<Pair<Int, String>>>()
