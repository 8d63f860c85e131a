/*
 * Fetches one page of breeds; Retrofit appends page and limit after the fixed attach_breed=0.
 */
package com.dortalor.global.data.remote

import com.dortalor.global.data.remote.response.CatResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PetService {
    @GET("breeds?attach_breed=0")
    suspend fun getListPets(@Query("page") page: Int, @Query("limit") limit: Int) : List<CatResponse>
}
