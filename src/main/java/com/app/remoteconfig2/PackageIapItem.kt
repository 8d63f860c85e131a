/*
 * Describes one purchase package entry parsed by Gson. It has six nullable fields that stay null
 * when their keys are missing. The class has no constructor parameters, so Gson fills the val
 * fields reflectively after creating the object. equals and hashCode both cover all six fields,
 * which lets items act as values in lists and sets.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

class PackageIapItem {
    @SerializedName("param")
    val param: String? = null

    @SerializedName("orderId")
    val orderId: String? = null

    @SerializedName("format")
    val format: String? = null

    @SerializedName("name_button")
    val nameButton: String? = null

    @SerializedName("title_free_trial")
    val titleFreeTrial: String? = null

    @SerializedName("free_trial")
    val freeTrial: Boolean? = null

    /**
     * Compares field by field with ==, so two nulls count as equal. The is check also lets a
     * subclass instance pass.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageIapItem) return false

        if (param != other.param) return false
        if (orderId != other.orderId) return false
        if (format != other.format) return false
        if (nameButton != other.nameButton) return false
        if (titleFreeTrial != other.titleFreeTrial) return false
        if (freeTrial != other.freeTrial) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from param's hash, or 0 for null, and folds each later field in as 31 * result +
        // hash, with Int overflow wrapping. For example, when every field is null the result stays
        // 0.
        var result = param?.hashCode() ?: 0
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (nameButton?.hashCode() ?: 0)
        result = 31 * result + (titleFreeTrial?.hashCode() ?: 0)
        result = 31 * result + (freeTrial?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, so null values show as "null".
     */
    override fun toString(): String {
        return "PackageIapItem(" +
                "param=$param, " +
                "orderId=$orderId, " +
                "format=$format, " +
                "nameButton=$nameButton, " +
                "titleFreeTrial=$titleFreeTrial, " +
                "freeTrial=$freeTrial" +
                ")"
    }
}
