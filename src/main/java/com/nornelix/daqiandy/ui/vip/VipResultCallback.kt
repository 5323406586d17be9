package com.nornelix.daqiandy.ui.vip

/**
 * Receives the name and CPF that the Brazil payment form collected.
 */
interface VipResultCallback {
    fun onResult(name: String, cpf: String)
}
