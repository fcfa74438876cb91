/*
 * Sends the code typed in the editor to a compile endpoint and shows the reply. The run button
 * hands the editor text to run. run clears the output and builds the url from the current card or
 * from MainMenuFactory.languageUrl. It then POSTs on a worker thread and posts the reply, or a
 * failure text, back to the main thread.
 */
package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.typetoken.AppState
import app.typetoken.MainMenuFactory
import base.BaseActivity
import info.belnolor.androidlibraries.R
import info.belnolor.androidlibraries.databinding.CompilerBinding
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** The screen the COMPILER menu card opens in the full edition (params: the card type). */
class CompilerActivity : BaseActivity() {

    lateinit var binding: CompilerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        title = screenTitle()
        binding = CompilerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.compilerTitle.text = title
        binding.runButton.setOnClickListener { run(binding.codeEditor.text.toString()) }
    }

    /** Posts [code] to the compile service (the card's url + "compile") off the main thread and shows its answer. */
    private fun run(code: String) {
        if (code.isBlank()) {
            Toast.makeText(this, R.string.compiler_no_code, Toast.LENGTH_SHORT).show()
            return
        }
        binding.outputText.text = ""
        // The card url is a plain prefix, so "compile" is appended to it directly with no
        // separator added.
        val url = (AppState.currentItem?.url ?: MainMenuFactory.languageUrl) + "compile"
        val mainHandler = Handler(Looper.getMainLooper())
        thread {
            // runCatching turns any failure, including an error status that makes inputStream
            // throw, into the compiler_failed text.
            val answer = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(code.toByteArray()) }
                connection.inputStream.bufferedReader().use { it.readText() }
            }.getOrElse { getString(R.string.compiler_failed) }
            // Views may only be changed on the main thread, so the answer is posted through a
            // Handler on the main Looper.
            mainHandler.post { binding.outputText.text = answer }
        }
    }
}
