/*
 * Generates one single-digit multiplication question with six choices. Constructor defaults draw
 * the operands from 0–9 and six distinct values from 0–81. The init block then places the answer,
 * which is at most 81, in a random slot other than prevClick. Because copy calls the constructor,
 * each copy re-runs that placement.
 */
package com.youdao.youdaomath.viewmodel

data class Question(
    private val prevClick: Int = -1,
    private val args: Pair<Int, Int> = getRandomArgs(),
    val choices: MutableList<Int> = getRandomChoices()
) {
    /**
     * Chinese numerals indexed by the operands, so args (3, 4) give str "三 x 四 = ".
     */
    private val mapping = listOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    val str = "${mapping[args.first]} x ${mapping[args.second]} = "

    private fun getAnswer(): Int = args.first * args.second

    private fun getRandomIndex(): Int {
        return (0..5).random()
    }

    fun isCorrect(index: Int): Boolean {
        return getAnswer() == choices[index]
    }

    init {
        // Make sure the answer is among the choices, placed away from the last clicked slot
        var index = getRandomIndex()
        // The default prevClick of -1 never matches, so a first question may use any slot.
        // Otherwise five other slots remain, so the loop ends.
        while (index == prevClick) {
            index = getRandomIndex()
        }
        // Example: args (3, 4) give 12, choices [5, 12, 40, 7, 0, 66] and index 4. The swap gives
        // [5, 0, 40, 7, 12, 66], so the answer appears once. Without 12 present, slot 4 is simply
        // overwritten.
        val answerIndex = choices.indexOf(getAnswer())
        if (answerIndex >= 0) {
            choices[answerIndex] = choices[index]
            choices[index] = getAnswer()
        } else {
            choices[index] = getAnswer()
        }
    }

    companion object {
        fun getRandomArgs(): Pair<Int, Int> {
            return (0..9).random() to (0..9).random()
        }

        fun getRandomChoices(): MutableList<Int> {
            return (0..81).shuffled().take(6).toMutableList()
        }
    }
}
