/*
 * Sets one palette colour chosen with the given Random, so a seeded Random repeats its picks; an
 * empty palette throws NoSuchElementException.
 */
package util

import com.kishannareshpal.lettericonview.LetterIconView
import kotlin.random.Random

object ViewColors {
    /** Gives the letter view a random colour of the palette. */
    @JvmStatic
    fun applyRandomColor(colors: IntArray, random: Random, view: LetterIconView) {
        view.setColor(colors.random(random))
    }
}
