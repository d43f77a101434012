/*
 * Declares a Koin module that registers six repository classes as singletons, so each is built
 * once on first request and then shared.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.DaoRepo
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.model.repo.RoomRepo
import com.pelvavex.redcamp.model.repo.UpdateRepo
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.model.repo.WeiboRepo
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each get() resolves a constructor argument by its type, so those types must be defined in some
 * loaded module.
 */
val repoModule:Module = module{

    //更新模块
    single { UpdateRepo(get()) }

    //用户模块
    single { UserRepo(get()) }

    //课程模块
    single { GrowRepo(get(),get()) }

    //微博模块
    single { WeiboRepo(get()) }

    //聊天模块
    single { RoomRepo(get()) }
    
    //Dao模块
    single { DaoRepo(get()) }

}
