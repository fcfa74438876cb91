/*
 * Maps an Element item to its title as a reusable one-argument Kotlin function, shared through
 * INSTANCE.
 */
package info.belnolor.androidlibraries.view.activities;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import model.Element;

public final class ItemKeySelector extends Lambda implements Function1 {

    public static final ItemKeySelector INSTANCE = new ItemKeySelector();

    public ItemKeySelector() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        Element element = (Element) item;
        // A null item passes the cast but then fails here with a NullPointerException.
        Intrinsics.checkNotNullParameter(element, "it");
        return element.title;
    }
}
