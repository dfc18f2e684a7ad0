/*
 * Compiles, on construction, a regular expression matching one whitespace character, comma or
 * semicolon.
 */
package com.yandex.metrica.logger;

import java.util.regex.Pattern;

public class DelimiterPattern {

    public DelimiterPattern() {
        Pattern.compile("[\\p{Space},;]");
    }

}
