/*
 * One-argument function for a VideoModelBinding that only checks its argument and returns Unit,
 * leaving the binding unchanged.
 */
package info.belnolor.androidlibraries.view.activities;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import info.belnolor.androidlibraries.databinding.VideoModelBinding;

public final class VideoModelBinder extends Lambda implements Function1 {

    public static final VideoModelBinder INSTANCE = new VideoModelBinder();

    public VideoModelBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object binding) {
        // Any other binding type fails the cast, and null fails the not-null check with a
        // NullPointerException.
        Intrinsics.checkNotNullParameter((VideoModelBinding) binding, "$this$binding");
        return Unit.INSTANCE;
    }
}
