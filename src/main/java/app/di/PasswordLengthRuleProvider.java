package app.di;

import nq.b_2;
import validation.InputValidator;

import javax.inject.Provider;

public final class PasswordLengthRuleProvider implements Provider {
    /**
     * Password length rule, another InputValidator binding told apart only by provider.
     */
    public static InputValidator provide() {
        return b_2.c(ValidationRules.INSTANCE.passwordLengthRule());
    }
}
