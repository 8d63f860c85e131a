package com.ralrono.effects

/**
 * Lifecycle effect
 * Manages the lifecycle of disposable resources
 */
class LifecycleEffect(
    val factory: (EffectScope) -> EffectDisposable
) : Effect {
    
    var disposable: EffectDisposable? = null
    
    override fun attach() {
        disposable = factory(Effects.scope)
    }
    
    override fun detach() {
        // No specific detach logic needed
    }
    
    /**
     * Clearing the reference makes a second dispose call a no-op until attach runs again.
     */
    override fun dispose() {
        disposable?.dispose()
        disposable = null
    }
}
