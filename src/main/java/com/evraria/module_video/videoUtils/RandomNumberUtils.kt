/*
 * Derives a repeatable pseudo-random integer in an inclusive range from a date, a text and a
 * number.
 */
package com.evraria.module_video.videoUtils

import kotlin.random.Random

/**
 * Example: start 1 and end 6 give nextInt(6) plus 1, so 1 to 6; end below start throws.
 */
fun getRandomNumber(year: Int, month: Int, day: Int, text: String, number: Int, start: Int, end: Int): Int {
    // 使用位运算生成随机数种子
    val randomSeed =  ((month.toLong() shl 24) or
                       (year.toLong() shl 32) or
                       (day.toLong() shl 16) or
                       (text.hashCode().toLong() shl 8) or
                       number.toLong())

    // 生成随机数
    val random =Random(randomSeed)
    // 生成范围在 start 和 end 之间的随机数
    return random.nextInt(end - start + 1) + start
}
