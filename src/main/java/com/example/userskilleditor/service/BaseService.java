/*
 * Shared helper for services that turns Spring form-binding field errors into one message string.
 */
package com.example.userskilleditor.service;

import java.util.stream.Collectors;

import org.springframework.validation.BindingResult;

public abstract class BaseService {

    /**
     * Joins each field error as the field name plus its default message, separated by ", ", so a
     * blank name gives "name must not be blank". Global errors are left out, and no errors give an
     * empty string.
     */
    protected String getErrors(BindingResult bindingResult) {
        return bindingResult.getFieldErrors().stream()
                .map(error -> error.getField() + " " + error.getDefaultMessage())
                .collect(Collectors.joining(", "));
    }
}
