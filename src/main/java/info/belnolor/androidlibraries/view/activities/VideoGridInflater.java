/*
 * Function reference of arity three that forwards an inflater, a parent and an attach flag to
 * VideoModelGridBinding.inflate and returns the new binding; INSTANCE is the shared object.
 */
package info.belnolor.androidlibraries.view.activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import info.belnolor.androidlibraries.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import info.belnolor.androidlibraries.databinding.VideoModelGridBinding;

public final class VideoGridInflater extends FunctionReferenceImpl implements Function3 {

    public static final VideoGridInflater INSTANCE = new VideoGridInflater();

    public VideoGridInflater() {
        // Passes the arity, the owning class, the method name and the JVM signature that describe
        // the referenced inflate method.
        super(3, VideoModelGridBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/androidlibraries/databinding/VideoModelGridBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws a NullPointerException if the flag argument is null.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        return VideoModelGridBinding.inflate(inflater, parent, attachToParent);
    }
}
