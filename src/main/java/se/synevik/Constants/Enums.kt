/*
 * Groups the fixed set of exercise kinds under one nesting class.
 */
package se.synevik.Constants

class Enums {
    enum class Exercise {
        BREATHE, PIANO, WAVE, FOREST, PIANO_LONG
    }
}
