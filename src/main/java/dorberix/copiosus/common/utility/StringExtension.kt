/*
 * Splits on the delimiters and drops empty pieces: "a  b" gives [a, b].
 */
package dorberix.copiosus.common.utility

fun CharSequence.splitIgnoreEmpty(vararg delimiters: String): List<String> {
    return this.split(*delimiters).filter { it.isNotEmpty() }
}
