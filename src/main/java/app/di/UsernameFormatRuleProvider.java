package app.di;

import nq.b_2;
import validation.InputValidator;

import javax.inject.Provider;

public final class UsernameFormatRuleProvider implements Provider {
    /**
     * Username format rule, separate from the length rule, though both are InputValidator.
     */
    public static InputValidator provide() {
        return b_2.c(ValidationRules.INSTANCE.usernameFormatRule());
    }
}
