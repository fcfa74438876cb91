/*
 * Edits one note, or a new one when note is null, in a dialog whose views are built in code. Save
 * reads the stored notes through AppSettings, replaces the note in place or appends the edited
 * one, stores the list and closes the dialog. Delete is handed to CardClickListener with code 1
 * and is hidden for a new note.
 */
package dialogs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.app.Dialog
import app.lesson.handlers.CardClickListener
import app.typetoken.AppSettings
import base.BaseActivity
import info.belnolor.androidlibraries.R
import model.Note

/** The note editor: title and text, save, delete (an existing note) and close. */
class NoteDialogHost(private val activity: BaseActivity, private val note: Note?) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.my_notes)
        val title = EditText(context).apply { setText(note?.title); setSingleLine() }
        val text = EditText(context).apply { setText(note?.text); minLines = 4 }
        val save = Button(context).apply { setText(R.string.ok) }
        val delete = Button(context).apply { setText(R.string.remove) }
        val close = Button(context).apply { setText(R.string.close) }
        save.setOnClickListener {
            val settings = AppSettings(activity)
            val notes = settings.loadNotes()
            val edited = Note(title.text.toString(), text.text.toString())
            // indexOf compares with equals, so a null note matches only a null element and a new
            // note is appended. Example: with notes [a, b] and note equal to b, the index is 1 and
            // the list becomes [a, edited].
            val index = notes.indexOf(note)
            if (index >= 0) notes[index] = edited else notes.add(edited)
            settings.setNotes(notes)
            dismiss()
        }
        delete.visibility = if (note == null) View.GONE else View.VISIBLE
        delete.setOnClickListener(CardClickListener(note, this, activity, 1))
        close.setOnClickListener { dismiss() }
        val buttons = LinearLayout(context).apply {
            addView(save)
            addView(delete)
            addView(close)
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(text)
            addView(buttons)
        })
    }
}
