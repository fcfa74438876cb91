/*
 * Stateless one-argument lambda that ignores its argument and returns Unit; the shared INSTANCE
 * serves every caller.
 */
package app.lesson.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A feature row long press on UpgradeActivity: does nothing. */
public final class ItemIdSelector extends Lambda implements Function1 {
	public static final ItemIdSelector INSTANCE = new ItemIdSelector();

	public ItemIdSelector() {
		super(1);
	}

	@Override
	public Object invoke(Object item) {
		return Unit.INSTANCE;
	}
}
