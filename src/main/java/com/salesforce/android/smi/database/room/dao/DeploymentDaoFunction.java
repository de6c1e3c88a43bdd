/*
 * Wraps one deployment DAO call as a Kotlin Function1 that receives an SQLiteConnection when
 * invoked. The constructor fixes the DAO, the deployment and an operation code. invoke maps the
 * code to one static delegate of DeploymentDao_Impl and returns that delegate's result.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.DatabaseDeployment;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class DeploymentDaoFunction implements Function1 {
    /**
     * Selector read by invoke: 0 picks update_delegate, 1 picks delete_delegate, and any other
     * value, such as 2 or -1, picks insertLegacyDeployment_delegate.
     */
    public final int operation;
    public final DeploymentDao_Impl dao;
    public final DatabaseDeployment deployment;

    public DeploymentDaoFunction(DeploymentDao_Impl deploymentDao_Impl, DatabaseDeployment databaseDeployment, int i) {
        this.operation = i;
        this.dao = deploymentDao_Impl;
        this.deployment = databaseDeployment;
    }

    /**
     * The argument is cast to SQLiteConnection, so passing anything else throws ClassCastException
     * before any delegate runs.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                DatabaseDeployment databaseDeployment = this.deployment;
                DeploymentDao_Impl deploymentDao_Impl = this.dao;
                return DeploymentDao_Impl.update_delegate(deploymentDao_Impl, databaseDeployment, (SQLiteConnection) obj);
            case 1:
                DatabaseDeployment databaseDeployment2 = this.deployment;
                DeploymentDao_Impl deploymentDao_Impl2 = this.dao;
                return DeploymentDao_Impl.delete_delegate(deploymentDao_Impl2, databaseDeployment2, (SQLiteConnection) obj);
            default:
                return DeploymentDao_Impl.insertLegacyDeployment_delegate(this.dao, this.deployment, (SQLiteConnection) obj);
        }
    }
}
