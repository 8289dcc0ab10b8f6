// Stand-in for the Mapbox Maps SDK's style Expression and its builders: builds the expression tree and writes it as JSON; nothing evaluates it.
package com.mapbox.maps.extension.style.expressions.generated

/** An operator with its arguments (e.g. ["zoom"]), or a literal value. */
class Expression private constructor(private val operator: String?, private val arguments: List<Expression>, private val literal: Any?) {

    fun toJson(): String = when {
        operator == null && literal is String -> "\"" + literal.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
        operator == null -> literal.toString()
        else -> (listOf("\"" + operator + "\"") + arguments.map { it.toJson() }).joinToString(",", "[", "]")
    }

    override fun toString() = toJson()

    open class ExpressionBuilder(private val operator: String) {
        internal val arguments = mutableListOf<Expression>()

        fun literal(value: Double) {
            arguments += Expression(null, emptyList(), value)
        }

        fun build(): Expression = Expression(operator, arguments.toList(), null)
    }

    /** The builder of interpolate: the interpolation type, the input, then the stops flattened in order. */
    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() {
            arguments += Expression("linear", emptyList(), null)
        }

        fun zoom() {
            arguments += Expression("zoom", emptyList(), null)
        }

        /** A stop: its input value then its output value. */
        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments += ExpressionBuilder("").apply(block).arguments
        }
    }
}
