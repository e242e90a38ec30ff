package app.di;

import nq.b_2;
import validation.InputValidator;

import javax.inject.Provider;

/**
 * Title format rule, one of several InputValidator bindings kept apart by provider.
 */
public final class TitleFormatRuleProvider implements Provider {
    public static InputValidator provide() {
        return b_2.c(ValidationRules.INSTANCE.titleFormatRule());
    }
}
