/*
 * Function reference of arity three that forwards an inflater, a parent and an attach flag to
 * VideoModelListBinding.inflate and returns the new binding; INSTANCE is the shared object.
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

import info.belnolor.androidlibraries.databinding.VideoModelListBinding;

public final class VideoModelListInflater extends FunctionReferenceImpl implements Function3 {

    public static final VideoModelListInflater INSTANCE = new VideoModelListInflater();

    public VideoModelListInflater() {
        // Passes the arity, the owning class, the method name and the JVM signature that describe
        // the referenced inflate method.
        super(3, VideoModelListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Linfo/belnolor/androidlibraries/databinding/VideoModelListBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws a NullPointerException if the flag argument is null.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        return VideoModelListBinding.inflate(inflater, parent, attachToParent);
    }
}
