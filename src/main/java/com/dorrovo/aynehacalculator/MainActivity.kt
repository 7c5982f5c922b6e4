/*
 * Runs a four-function calculator screen that shows numbers with custom glyphs in place of ASCII
 * digits and the decimal point. Button listeners wired in onCreate call key handlers. These edit
 * the typed string currentInput and the pending pair firstOperand and pendingOperator, and compute
 * does the arithmetic in BigDecimal. Each handler ends with refreshDisplay, which converts the
 * three label strings through toAyneha and reverses them before setting the TextViews. A division
 * by zero or a failed operation goes through showError and sets isError. After that the next
 * digit, dot or backspace first clears everything, and operator, percent and equals are ignored.
 */
package com.dorrovo.aynehacalculator

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class MainActivity : AppCompatActivity() {

    private lateinit var tvDisplay: TextView
    private lateinit var tvExpression: TextView
    private lateinit var tvResult: TextView
    private lateinit var svDisplay: HorizontalScrollView
    private lateinit var svExpression: HorizontalScrollView
    private lateinit var svResult: HorizontalScrollView


    /**
     * Builds a String from one code point; Character.toChars returns a surrogate pair for values
     * above 0xFFFF, so each glyph may span two chars.
     */
    private fun glyph(codePoint: Int): String = String(Character.toChars(codePoint))

    /**
     * StringBuilder.reverse treats surrogate pairs as single units, so supplementary glyphs stay
     * intact while their order is flipped.
     */
    private fun reversedByCodePoints(text: String): String =
        StringBuilder(text).reverse().toString()

    /**
     * Index i holds the glyph for digit i, taken from ten consecutive code points starting at
     * 0x10FF7C.
     */
    private val digitGlyph: Array<String> =
        Array(10) { digit -> glyph(0x10FF7C + digit) }
    private val aynehaComma: String = glyph(0x10FFDC)

    // State
    private var currentInput = "0"
    private var firstOperand: BigDecimal? = null
    private var pendingOperator: Char? = null
    private var expressionLabel = ""
    private var resultLabel = ""
    /**
     * True when the next digit must replace currentInput rather than extend it; set after an
     * operator, equals, all-clear or error.
     */
    private var startFreshNumber = true
    /**
     * While set, operator, percent and equals do nothing, and the next digit, dot or backspace
     * first runs onAllClear.
     */
    private var isError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        tvDisplay = findViewById(R.id.tv_display)
        tvExpression = findViewById(R.id.tv_expression)
        tvResult = findViewById(R.id.tv_result)
        svDisplay = findViewById(R.id.sv_display)
        svExpression = findViewById(R.id.sv_expression)
        svResult = findViewById(R.id.sv_result)

        // Digits
        setupDigitButton(R.id.btn_0, "0")
        setupDigitButton(R.id.btn_1, "1")
        setupDigitButton(R.id.btn_2, "2")
        setupDigitButton(R.id.btn_3, "3")
        setupDigitButton(R.id.btn_4, "4")
        setupDigitButton(R.id.btn_5, "5")
        setupDigitButton(R.id.btn_6, "6")
        setupDigitButton(R.id.btn_7, "7")
        setupDigitButton(R.id.btn_8, "8")
        setupDigitButton(R.id.btn_9, "9")

        // Special buttons
        findViewById<Button>(R.id.btn_dot).setOnClickListener { onDot() }
        findViewById<Button>(R.id.btn_back).setOnClickListener { onBackspace() }
        findViewById<Button>(R.id.btn_ac).setOnClickListener { onAllClear() }
        findViewById<Button>(R.id.btn_percent).setOnClickListener { onPercent() }

        // Operators
        findViewById<Button>(R.id.btn_add).setOnClickListener { onOperator('+') }
        findViewById<Button>(R.id.btn_sub).setOnClickListener { onOperator('−') }
        findViewById<Button>(R.id.btn_mul).setOnClickListener { onOperator('×') }
        findViewById<Button>(R.id.btn_div).setOnClickListener { onOperator('÷') }

        // Equals
        findViewById<Button>(R.id.btn_eq).setOnClickListener { onEquals() }

        // Privacy
        findViewById<TextView>(R.id.btn_info).setOnClickListener {
            startActivity(Intent(this, PrivacyActivity::class.java))
        }

        // Draws the initial "0" before any key is pressed.
        refreshDisplay()
    }

    private fun setupDigitButton(id: Int, digit: String) {
        findViewById<Button>(id).setOnClickListener { onDigit(digit) }
    }

    // ── Key handlers ──────────────────────────────────────────────────────────

    private fun onDigit(digit: String) {
        // A digit typed after an error starts from a cleared state instead of extending the error
        // state.
        if (isError) onAllClear()
        resultLabel = ""
        currentInput = when {
            startFreshNumber -> {
                startFreshNumber = false
                if (digit == "0") "0" else digit
            }
            currentInput == "0" -> digit
            else -> currentInput + digit
        }
        refreshDisplay()
    }

    private fun onDot() {
        if (isError) onAllClear()
        resultLabel = ""
        when {
            startFreshNumber -> {
                currentInput = "0."
                startFreshNumber = false
            }
            // A second dot is ignored, so 3.1 followed by dot stays 3.1.
            !currentInput.contains(".") -> currentInput += "."
        }
        refreshDisplay()
    }

    private fun onBackspace() {
        if (isError) { onAllClear(); return }
        resultLabel = ""
        currentInput = when {
            currentInput.length > 1 -> {
                val stripped = currentInput.dropLast(1)
                // Removing the last digit of a negative result such as -5 leaves "-", which is not
                // a number, so it becomes "0" instead.
                if (stripped == "-" || stripped.isEmpty()) "0" else stripped
            }
            else -> "0"
        }
        refreshDisplay()
    }

    private fun onAllClear() {
        currentInput = "0"
        firstOperand = null
        pendingOperator = null
        expressionLabel = ""
        resultLabel = ""
        startFreshNumber = true
        isError = false
        refreshDisplay()
    }

    private fun onPercent() {
        if (isError) return
        resultLabel = ""
        val value = currentInput.toBigDecimalOrNull() ?: return
        // DECIMAL64 keeps 16 significant digits; 50 becomes 0.5 and 1 becomes 0.01.
        currentInput = trimDecimal(value.divide(BigDecimal(100), MathContext.DECIMAL64))
        refreshDisplay()
    }

    private fun onOperator(op: Char) {
        if (isError) return
        resultLabel = ""
        val inputValue = currentInput.toBigDecimalOrNull() ?: return

        // Chaining: with 2 + pending and 3 typed, pressing × computes 5, stores it as firstOperand
        // and shows "5 ×". If no new number was typed since the last operator, the else branch
        // keeps the shown value and only swaps the operator.
        if (pendingOperator != null && !startFreshNumber) {
            val prev = firstOperand ?: BigDecimal.ZERO
            val result = compute(prev, inputValue, pendingOperator!!)
            if (result == null) { showError(); return }
            firstOperand = result
            currentInput = trimDecimal(result)
        } else {
            firstOperand = inputValue
        }

        pendingOperator = op
        // firstOperand is non-null here because both branches above have just assigned it.
        expressionLabel = "${trimDecimal(firstOperand!!)} $op"
        startFreshNumber = true
        refreshDisplay()
    }

    private fun onEquals() {
        if (isError) return
        // Returns quietly when no operator is pending, so pressing equals twice leaves the shown
        // result alone.
        val op = pendingOperator ?: return
        val inputValue = currentInput.toBigDecimalOrNull() ?: return
        val first = firstOperand ?: return

        val result = compute(first, inputValue, op)
        if (result == null) { showError(); return }

        // Expression shows the full equation with = at the end.
        expressionLabel = "${trimDecimal(first)} $op ${trimDecimal(inputValue)} ="
        resultLabel = trimDecimal(result)
        // Keeping the result in currentInput lets a following operator continue from it, while
        // startFreshNumber makes a following digit begin a new number.
        currentInput = trimDecimal(result)
        firstOperand = null
        pendingOperator = null
        startFreshNumber = true
        refreshDisplay()
    }

    /**
     * Returns null for an operator it does not know or for a failed operation, and callers turn
     * null into showError; the operator chars must match those passed in onCreate.
     */
    private fun compute(a: BigDecimal, b: BigDecimal, op: Char): BigDecimal? = when (op) {
        '+' -> try { a + b } catch (e: ArithmeticException) { null }
        '−' -> try { a - b } catch (e: ArithmeticException) { null }
        '×' -> try { a * b } catch (e: ArithmeticException) { null }
        '÷' -> try {
            // Zero is tested with compareTo because equals would treat 0.00 and 0 as different.
            // Quotients are rounded half-up to 12 decimal places, so 2 ÷ 3 gives 0.666666666667
            // and 2 ÷ 4 gives 0.500000000000, which trimDecimal shows as 0.5.
            if (b.compareTo(BigDecimal.ZERO) == 0) null
            else a.divide(b, 12, RoundingMode.HALF_UP)
        } catch (e: ArithmeticException) { null }
        else -> null
    }

    /**
     * Sets the views directly instead of calling refreshDisplay, so the expression label is drawn
     * before it is cleared and the main line shows the plain word.
     */
    private fun showError() {
        isError = true
        currentInput = "0"
        firstOperand = null
        pendingOperator = null
        startFreshNumber = true
        tvDisplay.text = "Erreur"
        // Keep showing the pending expression
        tvExpression.text = reversedByCodePoints(toAyneha(expressionLabel))
        expressionLabel = ""
        resultLabel = ""
        // Clear result line
        tvResult.text = ""
        svDisplay.post { svDisplay.scrollTo(0, 0) }
        svExpression.post { svExpression.scrollTo(0, 0) }
    }

    // ── Formatting ────────────────────────────────────────────────────────────

    /** Remove unnecessary trailing zeros while keeping integers clean. */
    private fun trimDecimal(value: BigDecimal): String =
        value.stripTrailingZeros()
            .let { if (it.scale() < 0) it.setScale(0) else it }
            .toPlainString()

    /**
     * Refresh all three display lines and reset every scroll view to the
     * start of its content.
     */
    private fun refreshDisplay() {
        // Digits are converted to glyphs before reversal, so each glyph moves as one unit; for
        // example "12" shows as the glyph for 2 followed by the glyph for 1.
        tvDisplay.text = reversedByCodePoints(toAyneha(currentInput))
        tvExpression.text = reversedByCodePoints(toAyneha(expressionLabel))
        tvResult.text = reversedByCodePoints(toAyneha(resultLabel))
        // Reset all scroll views after the new text has been laid out.
        svDisplay.post { svDisplay.scrollTo(0, 0) }
        svExpression.post { svExpression.scrollTo(0, 0) }
        svResult.post { svResult.scrollTo(0, 0) }
    }

    // ── Ayneha conversion ─────────────────────────────────────────────────────

    /**
     * Convert ASCII digits and the decimal point to Ayneha glyphs.
     * Other characters are left unchanged.
     */
    private fun toAyneha(input: String): String = buildString {
        for (ch in input) {
            when {
                // Maps '0' to '9' by offset from 0x30; for example '7' (0x37) selects
                // digitGlyph[7].
                ch.code in 0x30..0x39 -> append(digitGlyph[ch.code - 0x30])
                ch == '.' -> append(aynehaComma)
                ch == '-' -> append('-')
                else -> append(ch)
            }
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun String.toBigDecimalOrNull(): BigDecimal? =
        try { BigDecimal(this) } catch (e: NumberFormatException) { null }
}
