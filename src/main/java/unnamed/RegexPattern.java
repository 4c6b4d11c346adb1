package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Abstract regex pattern exposing flags, matcher, source text and toString. The static compile and
 * isPcreLike methods return whatever PatternCompiler provides; GwtCompatible marks the type as
 * usable under GWT.
 */
@GwtCompatible
public abstract class RegexPattern {
    public abstract int flags();

    public abstract Matcher matcher(CharSequence charSequence);

    public abstract String pattern();

    @Override
    public abstract String toString();

    public static RegexPattern compile(String regex) {
        return PatternCompiler.compile(regex);
    }

    public static boolean isPcreLike() {
        return PatternCompiler.isPcreLike();
    }
}
