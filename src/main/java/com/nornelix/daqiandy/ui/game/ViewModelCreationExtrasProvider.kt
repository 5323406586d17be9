/*
 * Supplies CreationExtras for the game activity's ViewModels: the producer's extras if it yields
 * any, else defaultViewModelCreationExtras; the producer starts as null.
 */
package com.nornelix.daqiandy.ui.game

/**
 * ViewModel创建上下文提供者: GameWebViewActivity专属
 */
class ViewModelCreationExtrasProvider(private val activity: GameWebViewActivity) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {

    private val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras?>? =
        null

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
