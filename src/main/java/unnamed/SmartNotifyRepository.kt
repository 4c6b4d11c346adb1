package unnamed

import com.blankj.utilcode.util.Utils

/**
 * The smart alerts' cities, kept in their database; called off the main thread.
 */
object SmartNotifyRepository {

    private fun dao() = SmartNotifyDatabase.getInstance(Utils.getApp()).smartNotifyDao()

    fun insert(entity: SmartNotifyEntity): Long = dao().insert(entity)

    fun delete(entity: SmartNotifyEntity) = dao().delete(entity)

    fun queryAll(): List<SmartNotifyEntity> = dao().queryAll()
}
