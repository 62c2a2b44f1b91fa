package com.github.torsavia.db.dao;

/**
 * AppDatabase_Impl fills the fields: mArrayRowPool holds the database, mSolverVariablePool the
 * insertion adapter and mIndexedVariables the deletion adapter.
 */
public final class CustomInstanceDao_Impl {
    public Object mArrayRowPool;
    public Object mSolverVariablePool;
    public Object mIndexedVariables;
}
