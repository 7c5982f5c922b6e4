/*
 * Robolectric tests that launch the app through Start, tap key strings and check the three display
 * lines and the screen opened by the info key. Display lines are read through line(), which turns
 * the private-use glyph code points on screen back into ASCII digits and a point and reverses
 * their order. This lets expectations be written left to right in plain text, while text() gives
 * the raw characters.
 */
package com.dorrovo.aynehacalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts on a freshly launched
     * activity.
     */
    private final Activity calculator = Start.launch();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A display line read back as plain text: Ayneha glyphs to digits and point, order restored. */
    private String line(int id) {
        StringBuilder plain = new StringBuilder();
        // Each converted code point is prepended, which reverses the text; 0x10FF7E minus 0x10FF7C
        // gives "2", and any code point outside the mapping is kept unchanged.
        text(calculator, id).codePoints().forEach(c -> plain.insert(0,
                c == 0x10FFDC ? "." : c >= 0x10FF7C && c <= 0x10FF85 ? String.valueOf(c - 0x10FF7C) : Character.toString(c)));
        return plain.toString();
    }

    private void assertLines(String expression, String result, String display) {
        assertEquals(expression, line(R.id.tv_expression));
        assertEquals(result, line(R.id.tv_result));
        assertEquals(display, line(R.id.tv_display));
    }

    @Test
    public void startsOnZero() throws Exception {
        assertTrue(calculator instanceof MainActivity);
        assertEquals(R.style.Theme_AynehaCalculator, calculator.getPackageManager()
                .getActivityInfo(calculator.getComponentName(), 0).getThemeResource());
        assertEquals("\uDBFF\uDF7C", text(calculator, R.id.tv_display));
        assertLines("", "", "0");
    }

    @Test
    public void entersNumbers() {
        // The leading zero is replaced by 5 and the second point is ignored.
        Start.tap(calculator, "05..2");
        assertLines("", "", "5.2");
        Start.tap(calculator, "bbb");
        assertLines("", "", "0");
        Start.tap(calculator, "3+c.");
        assertLines("", "", "0.");
    }

    @Test
    public void percentDividesByHundred() {
        Start.tap(calculator, "50%");
        assertLines("", "", "0.5");
    }

    @Test
    public void computes() {
        Start.tap(calculator, "12.5+7.5=");
        assertLines("12.5 + 7.5 =", "20", "20");
        // Pressing × after 2 + 3 evaluates the pending sum, so 5 starts the new expression.
        Start.tap(calculator, "2+3*");
        assertLines("5 ×", "", "5");
        Start.tap(calculator, "c2/3=");
        assertLines("2 ÷ 3 =", "0.666666666667", "0.666666666667");
    }

    @Test
    public void divisionByZeroShowsErreurUntilTheNextKey() {
        Start.tap(calculator, "7/0=");
        // Read with text() rather than line(), since line() would reverse the word.
        assertEquals("Erreur", text(calculator, R.id.tv_display));
        assertEquals("7 ÷", line(R.id.tv_expression));
        assertEquals("", line(R.id.tv_result));
        Start.tap(calculator, "3");
        assertLines("", "", "3");
    }

    @Test
    public void infoOpensPrivacy() {
        Activity privacy = Start.tap(calculator, "i");
        assertTrue(privacy instanceof PrivacyActivity);
        String version = text(privacy, R.id.tv_version_date);
        assertTrue(version, version.contains("1.3.0") && version.contains(privacy.getString(R.string.privacy_last_update)));
    }
}
