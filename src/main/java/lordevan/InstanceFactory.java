/*
 * Supplies the lazy initializer that LanguagePrefs passes to LazyKt.lazy. invoke returns the
 * single LanguagePrefs held by LanguagePrefs.InstanceHolder.
 */
package lordevan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public Object invoke() {
        return this.createInstance();
    }

    public final LanguagePrefs createInstance() {
        return LanguagePrefs.InstanceHolder.HOLDER.getInstance();
    }
    InstanceFactory() {
       super(0);
    }
}
