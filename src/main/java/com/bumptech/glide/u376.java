package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

import unnamed.BytePool;
import unnamed.ComponentRegistry;
import unnamed.DefaultOptions;
import unnamed.DefaultTransitionConfig;
import unnamed.LoadListener;
import unnamed.SharedPool;
import unnamed.TargetFactory;
import unnamed.TransitionConfig;

/**
 * Context wrapper holding shared pieces passed in at construction. Every field except ϣ is final
 * and set once here.
 */
public class u376 extends ContextWrapper {

    /**
     * Fallback transition config, one instance shared by all wrappers.
     */
    public static final TransitionConfig<?, ?> Ϥ =
            new DefaultTransitionConfig<>();

    public final BytePool Ͱ;
    public final ComponentRegistry ͱ;
    public final TargetFactory Ͳ;
    public final DefaultOptions Ϳ;
    public final Map<Class<?>, TransitionConfig<?, ?>> ͷ;
    public final List<LoadListener<Object>> Ͷ;
    public final u37f Ϗ;
    public final u370.u370_2 ͳ;
    public final int Ϣ;
    public SharedPool ϣ;

    public u376(
            Context context,
            BytePool byteArrayPool,
            ComponentRegistry registry,
            TargetFactory viewTargetFactory,
            u370.u370_2 optionsFactory,
            Map<Class<?>, TransitionConfig<?, ?>> transitionOptions,
            List<LoadListener<Object>> requestListeners,
            DefaultOptions defaultOptions,
            u37f engine,
            int logLevel) {
        // Wraps the application context rather than the given one, so keeping this object never
        // keeps an Activity alive.
        super(context.getApplicationContext());
        this.Ͱ = byteArrayPool;
        this.ͱ = registry;
        this.Ͳ = viewTargetFactory;
        this.ͳ = optionsFactory;
        this.Ͷ = requestListeners;
        this.ͷ = transitionOptions;
        this.Ϳ = defaultOptions;
        this.Ϗ = engine;
        this.Ϣ = logLevel;
    }
}
