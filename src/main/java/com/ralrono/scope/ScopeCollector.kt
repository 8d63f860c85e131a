/*
 * Visits class descriptors during a graph traversal and adds to result whatever transform returns
 * for each visited class whose static scope is a LazyStaticScope. beforeChildren returns true for
 * the starting classDescriptor itself and for classes with any other kind of scope. It returns
 * false once a lazy static scope has been collected.
 */
package com.ralrono.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import com.app.graph.NodeHandler
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor

class ScopeCollector(
    @JvmField val classDescriptor: LazyJavaClassDescriptor,
    @JvmField val result: MutableSet<Any?>,
    @JvmField val transform: (Any?) -> Any?
) : NodeHandler() {
    override fun beforeChildren(current: Any?): Boolean {
        val currentDescriptor = current as ClassDescriptor
        if (currentDescriptor === classDescriptor) return true

        return when (val state = currentDescriptor.staticScope) {
            is LazyStaticScope -> {
                // transform must return a Collection, because its result is cast before addAll;
                // duplicate entries collapse because result is a set.
                result.addAll(transform(state) as Collection<Any?>)
                false
            }
            else -> true
        }
    }

    override fun traversalResult(): Any? = Unit
}
