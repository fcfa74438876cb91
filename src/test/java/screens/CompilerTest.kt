package screens

import app.typetoken.AppState
import info.belnolor.androidlibraries.R
import info.belnolor.androidlibraries.view.activities.CompilerActivity
import info.belnolor.androidlibraries.view.activities.FrontActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CompilerTest {
    companion object { // the menu reads the content server's URL when first loaded
        @JvmStatic @org.junit.BeforeClass fun startServer() { content.ContentServer.start() }
    }

    @After fun reset() = resetState()

    // job 24
    @Test fun fullEditionCompilerRunsTheCodeAndShowsItsOutput() {
        AppState.isPurchased = true
        val front = open(FrontActivity::class.java)
        tapMenuCard(front, front.loadCardItems().first { it.type == "COMPILER" })
        val a = open(CompilerActivity::class.java, next(front))
        val output = a.binding.outputText
        assertEquals("Kotlin Compiler", a.binding.compilerTitle.text.toString())
        a.binding.codeEditor.setText("fun main() {\n    println(\"Hello\")\n    println(\"World\")\n}")
        a.binding.runButton.performClick()
        waitFor { output.text.isNotEmpty() }
        assertEquals("Hello\nWorld", output.text.toString().trim())
        a.binding.codeEditor.setText("")
        a.binding.runButton.performClick() // nothing sent: the last answer stays
        assertEquals(a.getString(R.string.compiler_no_code), ShadowToast.getTextOfLatestToast())
        assertEquals("Hello\nWorld", output.text.toString().trim())
    }
}
