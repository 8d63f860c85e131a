package com.app.logging;

import kotlin.jvm.functions.Function0;

/**
 * A deferred log line of the SDK: the name of the function that logs, then the text its supplier
 * gives, built only when the line is written.
 */
public final class MessageLambda implements Function0<String> {
    public final String functionName;
    public final int kind;
    public final Function0 message;

    public MessageLambda(String functionName, int kind, Function0 message) {
        this.functionName = functionName;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final String invoke() {
        return functionName + ": " + message.invoke();
    }
}
