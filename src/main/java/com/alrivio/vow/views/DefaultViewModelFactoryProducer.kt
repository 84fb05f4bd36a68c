/*
 * Returns the activity's default ViewModel factory on each call, so it can serve as a
 * factory-producing lambda.
 */
package com.alrivio.vow.views

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
