/*
 * Koin modules: remote services, the Room database and its dao, joined with the view-model and
 * repository modules in appModule. Every definition is single, so each object is built on first
 * injection and then shared.
 */
package com.pelvavex.redcamp.di

import androidx.room.Room
import com.pelvavex.redcamp.dao.AppDatabase
import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.GrowApi
import com.pelvavex.redcamp.model.remote.UpdateApi
import com.pelvavex.redcamp.model.remote.UserApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * 接口：NetMgr 按 APP_DOMAIN 创建的 Retrofit 服务
 */
val remoteModule: Module = module {
    // These are built on first injection, so a provider registered after that does not reach these
    // services.
    single { NetMgr.getRetrofit(APP_DOMAIN).create(GrowApi::class.java) }
    single { NetMgr.getRetrofit(APP_DOMAIN).create(UserApi::class.java) }
    single { NetMgr.getRetrofit(APP_DOMAIN).create(UpdateApi::class.java) }
}

/**
 * 本地数据库与 Dao
 */
val localModule: Module = module {
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, AppDatabase.DB_NAME).build() }
    single { get<AppDatabase>().jiFenDao() }
}

/**
 * 应用的全部模块：ViewModel、仓库、接口、本地数据
 */
val appModule: List<Module> = listOf(module(moduleDeclaration = ViewModelModuleLambda), repoModule, remoteModule, localModule)
