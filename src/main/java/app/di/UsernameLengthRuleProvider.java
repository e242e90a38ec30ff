package app.di;

import nq.b_2;
import validation.InputValidator;

import javax.inject.Provider;

/**
 * Username length rule, one of several InputValidator bindings told apart by provider.
 */
public final class UsernameLengthRuleProvider implements Provider {
    public static InputValidator provide() {
        return b_2.c(ValidationRules.INSTANCE.usernameLengthRule());
    }
}
