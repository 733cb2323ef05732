/*
 * Holds, as public fields, the shared pieces requests are built from. These are an array pool, a
 * registry, a view-target factory, an options factory, transition options keyed by class, request
 * listeners, default options, an engine and a log level. It wraps the application context rather
 * than the context it was given.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;

public class u376 extends ContextWrapper {

    /**
     * One static instance shared by every object of this class.
     */
    public static final TransitionOptions<?, ?> Ϥ =
            new GenericTransitionOptions<>();

    public final ArrayPool Ͱ;
    public final Registry ͱ;
    public final ImageViewTargetFactory Ͳ;
    public final RequestOptions Ϳ;
    public final Map<Class<?>, TransitionOptions<?, ?>> ͷ;
    public final List<RequestListener<Object>> Ͷ;
    public final Engine Ϗ;
    public final Glide.RequestOptionsFactory ͳ;
    public final int Ϣ;
    /**
     * The only non-final field, and the constructor leaves it null.
     */
    public RequestOptions ϣ;

    public u376(
            Context context,
            ArrayPool byteArrayPool,
            Registry registry,
            ImageViewTargetFactory viewTargetFactory,
            Glide.RequestOptionsFactory optionsFactory,
            Map<Class<?>, TransitionOptions<?, ?>> transitionOptions,
            List<RequestListener<Object>> requestListeners,
            RequestOptions defaultOptions,
            Engine engine,
            int logLevel) {
        // getApplicationContext is called on the argument, so a null context throws before any
        // field is set.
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
