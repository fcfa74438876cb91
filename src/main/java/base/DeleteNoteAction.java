/*
 * Runs as a coroutine body that loads the notes from AppSettings, removes one, saves the list and
 * then puts that same list in a Ref.ObjectRef the caller shares. The coroutine machinery either
 * calls create to get a copy bound to a new completion, or calls invoke to build a copy and run
 * invokeSuspend at once. Every copy carries the same activity, holder and note, so all of them
 * write into one holder.
 */
package base;

import java.util.ArrayList;
import java.util.List;

import app.typetoken.AppSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import model.Note;

/** Coroutine block that deletes a note from the saved notes; the holder receives the notes left. */
public final class DeleteNoteAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final BaseActivity activity;
    private final Ref.ObjectRef<List<Note>> holder;
    private final Note note;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DeleteNoteAction(BaseActivity activity, Ref.ObjectRef<List<Note>> holder, Note note, Continuation<?> completion) {
        // The arity 2 matches Function2's two arguments: the scope and the continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.holder = holder;
        this.note = note;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure, before any note is loaded or saved.
        ResultKt.throwOnFailure(result);
        AppSettings settings = new AppSettings(activity);
        ArrayList<Note> notes = settings.loadNotes();
        // List.remove drops only the first element equal to note; if none is equal, the list is
        // saved unchanged.
        notes.remove(note);
        settings.setNotes(notes);
        // Set only after setNotes, so whoever reads the holder gets the list that was just stored.
        holder.element = notes;
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DeleteNoteAction(activity, holder, note, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return new DeleteNoteAction(activity, holder, note, completion).invokeSuspend(Unit.INSTANCE);
    }
}
