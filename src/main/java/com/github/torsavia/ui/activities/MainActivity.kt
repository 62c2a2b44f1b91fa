package com.github.torsavia.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.github.torsavia.databinding.FragmentPlayerBinding
import com.github.torsavia.db.AppDatabase
import com.github.torsavia.db.Converters
import com.zonatv.torsavia.R

/**
 * The launcher: opens the database and shows the player screen.
 */
class MainActivity : AppCompatActivity() {
    lateinit var database: AppDatabase
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        database = Room.databaseBuilder(this, AppDatabase::class.java, DATABASE_NAME)
            .addTypeConverter(Converters)
            .build()
        // Opening creates the tables of a new database, or checks an existing one.
        database.openHelper.writableDatabase
        val binding = FragmentPlayerBinding.bind(layoutInflater.inflate(R.layout.fragment_player, null))
        setContentView(binding.root)
    }

    override fun onDestroy() {
        // Each onCreate opens its own database, so a recreated screen must not leave this one open.
        database.close()
        super.onDestroy()
    }

    companion object {
        const val DATABASE_NAME = "torsavia.db"
    }
}
