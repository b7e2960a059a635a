package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import ui.binding.SearchBarBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.selretix.church.R
import com.selretix.mcrp.data.local.JournalDB
import app.data.JournalEntry
import display.EdgeToEdgeHelper
import app.location.MessageDialogs

/**
 * Form for adding a journal entry, or editing one when a "jrnl_id" extra is passed. Leaving by
 * back press always goes through the save prompt.
 */
class AddJrnlActivity : base.BaseActivity() {

    companion object {
        /**
         * Every insert uses this ID. Edits use the parsed "jrnl_id" instead.
         */
        const val NEW_JOURNAL_ID = 0 // Default ID for new journal
    }

    private lateinit var binding: SearchBarBinding // View binding for the activity
    private lateinit var journal: JournalEntry // JournalEntry object to hold the journal data
    /**
     * Raw "jrnl_id" extra. It is parsed with toInt() on load and update, so it must hold a decimal
     * integer.
     */
    private var journalId: String? = null
    /**
     * Only loadJournal sets this. It decides between insert and update in saveJournal.
     */
    private var isEditing = false // Flag to check if the journal is being edited
    private lateinit var backPressedCallback: OnBackPressedCallback

    // Lazy initialization of the database instance
    private val database: JournalDB by lazy {
        JournalDB.getInstance(this)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the view binding and inflate the layout
        val root: View = layoutInflater.inflate(R.layout.activity_add_goal_journal, null, false)

        // Fails fast when the layout lacks a required view
        fun <T : View> findRequiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // These two views are only checked for presence, not kept.
        findRequiredView<RelativeLayout>(R.id.abl)
        findRequiredView<LinearLayoutCompat>(R.id.add_jrnl_layout)
        val searchImgBtn: ImageView = findRequiredView<ImageView>(R.id.backbtn_addgoal)
        val relativeLayout: RelativeLayout = findRequiredView<RelativeLayout>(R.id.del_layout)
        val priorityView: MaterialAutoCompleteTextView =
            findRequiredView<MaterialAutoCompleteTextView>(R.id.journal_priority)
        val inputLayout: TextInputLayout =
            findRequiredView<TextInputLayout>(R.id.notes_addgoal)
        val icon: ImageView = findRequiredView<ImageView>(R.id.savebtn_addgoal)
        val editText: EditText = findRequiredView<EditText>(R.id.title_addgoal)
        // Arguments are positional and must follow SearchBarBinding's constructor order. The cast
        // throws if the layout root is not a RelativeLayout.
        binding = SearchBarBinding(root as RelativeLayout, searchImgBtn, relativeLayout, priorityView, inputLayout, icon, editText)
        setContentView(binding.mainLayout)
        EdgeToEdgeHelper.apply(this, -1, -1)

        // Set the requested orientation to portrait mode
        try {
            // A failed orientation request is swallowed so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } catch (e: Exception) {
            // Ignored
        }
        // Back press never finishes directly. With empty fields a toast shows and the screen
        // stays, and only the save dialog's confirm path closes it.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                saveJournal()
            }
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Set up the priority dropdown
        val journalTypes: Array<String> = resources.getStringArray(R.array.priority)
        val adapter = ArrayAdapter(this, R.layout.dropdown_item, journalTypes)
        binding.dropdown.setAdapter(adapter)

        // Set up button click actions
        val actionClickListener = ActionClickListener(this, 0)
        binding.icon.setOnClickListener(actionClickListener)
        val multiActionClickListener = MultiActionClickListener(0, this)
        binding.endIcon.setOnClickListener(multiActionClickListener)

        // Check if a journal ID is passed for editing
        try {
            // getStringExtra returns null when the extra is absent. The !! below then throws, and
            // the catch leaves the form in add mode.
            journalId = intent.getStringExtra("jrnl_id")
            // If the journal ID is provided, load the journal data for editing
            if (journalId!!.isNotEmpty()) {
                loadJournal()
            }
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * All three fields must be non-empty, and whitespace-only text passes. Otherwise nothing is
     * saved.
     */
    @SuppressLint("HardwareIds")
    fun saveJournal() {
        // Validate and save or update journal
        if (binding.editText.text.toString() != "" &&
            !TextUtils.isEmpty(binding.dropdown.text) &&
            binding.inputLayout.editText!!.text.toString() != ""
        ) {
            // Show save confirmation dialog
            MessageDialogs.showChoiceDialog(
                this,
                "Save?",
                "Would you like to save your entry?",
                "Yes, save entry",
                "No"
            ) {
                // SAVE
                if (!isEditing) {
                    // Insert a new journal entry
                    val title = binding.editText.text.toString()
                    val priority = binding.dropdown.text.toString()
                    val note = binding.inputLayout.editText!!.text.toString()
                    // The editText text becomes journalTitle and the notes field becomes
                    // journalNote.
                    journal = JournalEntry(
                        NEW_JOURNAL_ID,
                        title,
                        priority,
                        note
                    )
                    database.journalDao.insert(journal)
                } else {
                    // UPDATE existing journal
                    val title = binding.editText.text.toString()
                    val priority = binding.dropdown.text.toString()
                    val note = binding.inputLayout.editText!!.text.toString()
                    journal = JournalEntry(
                        journalId!!.toInt(),
                        title,
                        priority,
                        note
                    )
                    database.journalDao.update(journal)
                }
                // Runs only after insert or update returns.
                finish()
            }
        } else {
            Toast.makeText(this, "All fields are required", Toast.LENGTH_LONG).show()
        }
    }


    @SuppressLint("HardwareIds")
    private fun loadJournal() {
        isEditing = true // Set editing flag to true
        // data is null when no row matches; setText(null) then leaves the fields empty. Priority
        // is restored as well, without filtering the dropdown's choices.
        val data = database.journalDao.getById(journalId!!.toInt())
        val title=data?.journalTitle
        val note= data?.journalNote
        // Populate the form with journal data for editing
        binding.editText.setText(title)
        binding.inputLayout.editText!!.setText(note)
        binding.dropdown.setText(data?.journalTarget, false)

        // Show the delete button and set click listener

        binding.container.visibility = View.VISIBLE
        val delClick = LoginOrDeleteClickListener(this, data, 0)
        binding.container.setOnClickListener(delClick)
    }

    // Method to get the database instance
    @JvmName("openDatabase")
    fun getDatabase(): JournalDB {
        // The first call opens the database through the lazy delegate.
        return database;
    }

    // Deletes the journal entry, closes the database and finishes the activity
    class DeleteJournalTask(
        private val activity: AddJrnlActivity,
        private val journal: JournalEntry?
    ) : () -> Unit {
        /**
         * Throws if journal is null. Delete runs before close, and finish comes last. Once closed,
         * this activity's database must not be used again.
         */
        override fun invoke() {
            // Delete the journal entry from the database
            activity.getDatabase().journalDao.delete(JournalEntry(journal!!.journalId, journal.journalTitle, journal.journalNote,""))

            // Close the database
            val db = activity.getDatabase()
            db.close()

            // Close the journal activity
            activity.finish()
        }
    }
}
