/*
 * Builds the Koin definitions for the app's screen view models as a plain function value that
 * takes a Module. For each class it runs the same steps: create an unnamed BeanDefinition keyed by
 * the class, attach a constructor lambda, make it a factory, add it to the module and tag it as a
 * view model. No view model is built while this function runs. The get() calls inside each
 * constructor lambda are resolved only when that class is requested, so its dependencies may be
 * declared in other modules loaded together with this one. The function must be applied to a
 * Module before that module is loaded, or none of these entries are visible.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityRosterViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.SelectQuestionViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.EditPartyMemberInfoViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberInfoViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberListViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberToAuditViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditedViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZhiBuViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZuZhiViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuViewModel
import com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressBookViewModel
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchViewModel
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatListViewModel
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatViewModel
import com.pelvavex.redcamp.view.chatmessage.viewmodel.NewFriendCheckViewModel
import com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListViewModel
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel
import com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel
import com.pelvavex.redcamp.view.example.viewmodel.MyExampleActViewModel
import com.pelvavex.redcamp.view.example.viewmodel.MyExampleFragViewModel
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel
import com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel
import com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel
import com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel
import com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveActViewModel
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveChatFragViewModel
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveFragViewModel
import com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel
import com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel
import com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel
import com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel
import com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel
import com.pelvavex.redcamp.view.mine.viewmodel.StudyRecordViewModel
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel
import com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel
import com.pelvavex.redcamp.view.news.viewmodel.MyNoticeViewModel
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationEditViewModel
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel
import com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListActViewModel
import com.pelvavex.redcamp.view.organization.viewmodel.OrgPartyMemberInfoViewModel
import com.pelvavex.redcamp.view.organization.viewmodel.SearchDangYuanViewModel
import com.pelvavex.redcamp.view.red.viewmodel.RedViewModel
import com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel
import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel
import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel
import com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel
import com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel
import com.pelvavex.redcamp.view.room.viewmodel.SanHuiYiKeRoomViewModel
import com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel
import com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel
import com.pelvavex.redcamp.view.search.viewmodel.MySearchViewModel
import com.pelvavex.redcamp.view.search.viewmodel.SearchDataListViewModel
import com.pelvavex.redcamp.view.search.viewmodel.SearchZongHeViewModel
import com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel
import com.pelvavex.redcamp.view.setting.viewmodel.MyEditPartyMemberInfoViewModel
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import com.pelvavex.redcamp.view.splash.viewmodel.SplashViewModel
import com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel
import com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel
import com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel
import com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel
import com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel
import com.pelvavex.redcamp.view.wenda.viewmodel.MyWenDaDetailViewModel
import com.pelvavex.redcamp.view.wenda.viewmodel.MyWenDaListViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

// Registers every view model as a Koin factory definition flagged as a view model.
val ViewModelModuleLambda: Function1<Module, Unit> = { it ->
  BeanDefinition<MainViewModel>(null, null, MainViewModel::class).also { instance ->
    instance.definition = { MainViewModel(get(), get()) }
    // Factory kind makes Koin run the definition lambda again on every resolution, so the
    // container keeps no instance of its own. Any reuse across configuration changes comes from
    // the owner's ViewModelStore when the model is obtained through the Android view-model lookup,
    // not from this definition. The get() calls in the lambda run only when the factory is
    // invoked. If nothing that fits a constructor parameter's type is bound, the failure
    // surfaces on the first request for this view model, not while the module loads.
    instance.kind = Kind.Factory
    // With override false, a second definition for the same class without a qualifier makes Koin
    // throw a definition-override exception instead of quietly replacing the first one. This holds
    // whether the duplicate is in this lambda or in another module loaded with it, so a block
    // copied twice fails loudly.
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    // The flag is written into the same BeanDefinition object that declareDefinition just stored,
    // so setting it after the declaration still marks the registered entry. Every block below
    // keeps this declare-then-flag order.
    instance.setIsViewModel()
  }
  BeanDefinition<SplashViewModel>(null, null, SplashViewModel::class).also { instance ->
    instance.definition = { SplashViewModel() }
    // Each get() fills one constructor argument by type: a view model takes as many get() as its
    // constructor has parameters. If a view model gains a parameter, its lambda needs another
    // get(), or the call stops compiling.
    instance.kind = Kind.Factory
    // SplashViewModel's lambda has no get(), so building it asks the container for nothing and
    // cannot fail because a binding is missing.
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<WebViewModel>(null, null, WebViewModel::class).also { instance ->
    instance.definition = { WebViewModel() }
    // WebViewModel is the same no-argument case. It still gets a new object on each resolution,
    // because the kind, not the constructor, decides that.
    instance.kind = Kind.Factory
    // The two null arguments give each BeanDefinition no qualifier and no scope name, so lookups
    // find it by its class alone, here WebViewModel.
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    // The flag only adds an attribute to the definition's properties. It leaves the Factory kind
    // set above unchanged.
    instance.setIsViewModel()
  }
  BeanDefinition<BuildingViewModel>(null, null, BuildingViewModel::class).also { instance ->
    instance.definition = { BuildingViewModel(get()) }
    // BuildingViewModel needs exactly one binding that matches its single constructor parameter,
    // and that lookup runs on every construction, not once.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    // The value returned by also is discarded. The definition survives only because
    // declareDefinition stored it in the module.
    instance.setIsViewModel()
  }
  BeanDefinition<HomeViewModel>(null, null, HomeViewModel::class).also { instance ->
    instance.definition = { HomeViewModel(get()) }
    // HomeViewModel, like most entries here, has one dependency. Whether instances share that
    // dependency depends on how its type is bound elsewhere, since this factory only asks for it.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MineViewModel>(null, null, MineViewModel::class).also { instance ->
    instance.definition = { MineViewModel(get(), get()) }
    // MineViewModel takes two get() calls, and Kotlin infers each requested type from the
    // parameter in that position. Reordering the constructor's parameters therefore needs no edit
    // here, as long as both types stay bound.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    // If both constructor parameters had the same type, both get() calls would go to the same
    // binding. The calls carry no position or name that could tell them apart.
    instance.setIsViewModel()
  }
  BeanDefinition<LoginViewModel>(null, null, LoginViewModel::class).also { instance ->
    instance.definition = { LoginViewModel(get()) }
    // LoginViewModel, ForgetViewModel and RegisterViewModel are separate classes, so each needs
    // its own block. One definition never serves another class, even when the constructors match.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ForgetViewModel>(null, null, ForgetViewModel::class).also { instance ->
    instance.definition = { ForgetViewModel(get()) }
    instance.kind = Kind.Factory
    // Changing these Options to override true would let a later ForgetViewModel definition
    // silently replace this one instead of failing.
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<RegisterViewModel>(null, null, RegisterViewModel::class).also { instance ->
    instance.definition = { RegisterViewModel(get()) }
    // Block order inside this lambda does not affect resolution, because no get() runs until some
    // view model is requested.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<GrowViewModel>(null, null, GrowViewModel::class).also { instance ->
    instance.definition = { GrowViewModel(get()) }
    // This get() passes no qualifier, so it matches only a binding of that type registered without
    // one. A dependency declared only under a qualifier would not be found.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<FeedBackModel>(null, null, FeedBackModel::class).also { instance ->
    instance.definition = { FeedBackModel(get()) }
    // FeedBackModel gets the same factory kind and view-model flag as the classes named as view
    // models. Those come from these calls, not from the class name.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<VodPlayerViewModel>(null, null, VodPlayerViewModel::class).also { instance ->
    instance.definition = { VodPlayerViewModel(get()) }
    // VodPlayerViewModel and VodListViewModel each have their own factory. A caller that requests
    // both gets two separate objects, which share only what their dependencies share.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<VodListViewModel>(null, null, VodListViewModel::class).also { instance ->
    instance.definition = { VodListViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<CourseDetailViewModel>(null, null, CourseDetailViewModel::class).also { instance ->
    instance.definition = { CourseDetailViewModel() }
    // CourseDetailViewModel takes no arguments, so its creation touches no other definition in the
    // container.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<LiveVideoCourseViewModel>(null, null, LiveVideoCourseViewModel::class).also { instance ->
    instance.definition = { LiveVideoCourseViewModel(get()) }
    // If the one binding LiveVideoCourseViewModel needs is absent, the error appears the first
    // time this view model is requested, not at startup.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ChatViewModel>(null, null, ChatViewModel::class).also { instance ->
    instance.definition = { ChatViewModel() }
    // This ChatViewModel comes from the live package and takes no arguments. MyChatViewModel
    // further down is a different class with its own entry, so the similar names do not collide.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<RedViewModel>(null, null, RedViewModel::class).also { instance ->
    instance.definition = { RedViewModel(get()) }
    // Switching to Kind.Single would make the container hand the same RedViewModel to every
    // requester and keep returning it even after an owner's store has cleared it.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ClassViewModel>(null, null, ClassViewModel::class).also { instance ->
    instance.definition = { ClassViewModel(get()) }
    // The constructor lambda ignores its definition-parameters argument, so values passed with
    // parametersOf at request time never reach ClassViewModel. Its only input comes from get().
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<KnowledgeViewModel>(null, null, KnowledgeViewModel::class).also { instance ->
    instance.definition = { KnowledgeViewModel(get()) }
    // The definition carries no scope name, so KnowledgeViewModel's get() resolves from whichever
    // scope Koin uses to run the factory.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MiniCourseViewModel>(null, null, MiniCourseViewModel::class).also { instance ->
    instance.definition = { MiniCourseViewModel(get()) }
    // The get() asks for the parameter's declared type. A dependency registered only under an
    // implementation class, and not bound to that declared type, would not match.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MiniPlayViewModel>(null, null, MiniPlayViewModel::class).also { instance ->
    instance.definition = { MiniPlayViewModel(get()) }
    // MiniPlayViewModel and MiniCourseViewModel are separate entries even though they come from
    // one package; each has its own one-argument factory.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<NewViewModel>(null, null, NewViewModel::class).also { instance ->
    instance.definition = { NewViewModel(get()) }
    // NewViewModel and MyNoticeViewModel come from the same package but are separate entries, each
    // resolving its own dependency.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ActivitiesViewModel>(null, null, ActivitiesViewModel::class).also { instance ->
    instance.definition = { ActivitiesViewModel(get()) }
    // Of the entries from the activities package, only ActivitiesCodeViewModel takes no argument.
    // The others each need one binding at creation.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ActivitiesListViewModel>(null, null, ActivitiesListViewModel::class).also { instance ->
    instance.definition = { ActivitiesListViewModel(get()) }
    // Two owners requesting ActivitiesListViewModel through separate stores get two objects, so
    // any list state held in one is not seen by the other.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<PostWeiboViewModel>(null, null, PostWeiboViewModel::class).also { instance ->
    instance.definition = { PostWeiboViewModel(get(), get()) }
    // PostWeiboViewModel needs two bindings. Kotlin evaluates arguments left to right, so if the
    // first get() throws, the second is never requested.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<WeiboCourseListViewModel>(null, null, WeiboCourseListViewModel::class).also { instance ->
    instance.definition = { WeiboCourseListViewModel(get()) }
    // WeiboCourseListViewModel shares its package with PostWeiboViewModel but needs only one
    // binding.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<JoinRoomViewModel>(null, null, JoinRoomViewModel::class).also { instance ->
    instance.definition = { JoinRoomViewModel(get()) }
    // Among the room-package entries, JoinRoomViewModel, RoomListViewModel, CreateRoomViewModel
    // and SanHuiYiKeRoomViewModel each take one argument, and RoomViewModel and
    // RoomSuccessViewModel take none.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<RoomViewModel>(null, null, RoomViewModel::class).also { instance ->
    instance.definition = { RoomViewModel() }
    // RoomViewModel's no-argument factory cannot fail on a missing binding, so a failure to obtain
    // it points to the lookup side, not to this definition.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<RoomListViewModel>(null, null, RoomListViewModel::class).also { instance ->
    instance.definition = { RoomListViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<CreateRoomViewModel>(null, null, CreateRoomViewModel::class).also { instance ->
    instance.definition = { CreateRoomViewModel(get()) }
    // CreateRoomViewModel and RoomListViewModel resolve their dependencies independently, even
    // when both ask for the same type.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<RoomSuccessViewModel>(null, null, RoomSuccessViewModel::class).also { instance ->
    instance.definition = { RoomSuccessViewModel() }
    // RoomSuccessViewModel is another no-argument factory; each request yields a new, uninjected
    // object.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SettingViewModel>(null, null, SettingViewModel::class).also { instance ->
    instance.definition = { SettingViewModel(get()) }
    // SettingViewModel lives in the setting package together with MyAddressViewModel and
    // MyEditPartyMemberInfoViewModel, and each of them is registered separately lower down.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyActivitiesViewModel>(null, null, MyActivitiesViewModel::class).also { instance ->
    instance.definition = { MyActivitiesViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ActivitiesCodeViewModel>(null, null, ActivitiesCodeViewModel::class).also { instance ->
    instance.definition = { ActivitiesCodeViewModel() }
    // ActivitiesCodeViewModel is built with no arguments.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ActivityDetailViewModel>(null, null, ActivityDetailViewModel::class).also { instance ->
    instance.definition = { ActivityDetailViewModel(get()) }
    // Because the definition is keyed by class alone, ActivityDetailViewModel can be requested
    // only by this exact type, unless it is also bound elsewhere.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<CreateActivitiesViewModel>(null, null, CreateActivitiesViewModel::class).also { instance ->
    instance.definition = { CreateActivitiesViewModel(get()) }
    // CreateActivitiesViewModel's one dependency is looked up each time a new instance is made.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ScanViewModel>(null, null, ScanViewModel::class).also { instance ->
    instance.definition = { ScanViewModel(get()) }
    // ScanViewModel resolves one dependency per creation; an unbound type fails on the first
    // request.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<FolderDataViewModel>(null, null, FolderDataViewModel::class).also { instance ->
    instance.definition = { FolderDataViewModel(get()) }
    // FolderDataViewModel follows the one-argument pattern: add a get() here if its constructor
    // gains a parameter.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SelectQuestionViewModel>(null, null, SelectQuestionViewModel::class).also { instance ->
    instance.definition = { SelectQuestionViewModel(get()) }
    // SelectQuestionViewModel sits in the activities package and, like most of that package, needs
    // one binding.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<DangOrganizationShowViewModel>(null, null, DangOrganizationShowViewModel::class).also { instance ->
    instance.definition = { DangOrganizationShowViewModel(get()) }
    // DangOrganizationShowViewModel and DangOrganizationEditViewModel are distinct classes with
    // separate entries, so showing and editing never share an instance through this container.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<DangOrganizationEditViewModel>(null, null, DangOrganizationEditViewModel::class).also { instance ->
    instance.definition = { DangOrganizationEditViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<PushDynamicViewModel>(null, null, PushDynamicViewModel::class).also { instance ->
    instance.definition = { PushDynamicViewModel(get()) }
    // PushDynamicViewModel, DynamicListViewModel and DynamicTabViewModel each take one dependency
    // and are registered independently.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<PartyMemberInfoViewModel>(null, null, PartyMemberInfoViewModel::class).also { instance ->
    instance.definition = { PartyMemberInfoViewModel(get()) }
    // PartyMemberInfoViewModel here is keyed by its own class. OrgPartyMemberInfoViewModel and
    // EditPartyMemberInfoViewModel further down are separate keys, so none of them overrides
    // another.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<PartyMemberListViewModel>(null, null, PartyMemberListViewModel::class).also { instance ->
    instance.definition = { PartyMemberListViewModel(get()) }
    // PartyMemberListViewModel requires one binding at creation time.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<PartyMemberToAuditViewModel>(null, null, PartyMemberToAuditViewModel::class).also { instance ->
    instance.definition = { PartyMemberToAuditViewModel(get()) }
    // PartyMemberToAuditViewModel and PartyMemberAuditViewModel differ only in part of their
    // names, yet they are separate classes, so neither override check is triggered.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<PartyMemberAuditViewModel>(null, null, PartyMemberAuditViewModel::class).also { instance ->
    instance.definition = { PartyMemberAuditViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<DynamicListViewModel>(null, null, DynamicListViewModel::class).also { instance ->
    instance.definition = { DynamicListViewModel(get()) }
    // DynamicListViewModel is created afresh on each resolution.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<DynamicTabViewModel>(null, null, DynamicTabViewModel::class).also { instance ->
    instance.definition = { DynamicTabViewModel(get()) }
    // DynamicTabViewModel needs its single binding to be present once it is first requested.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<StudyRecordViewModel>(null, null, StudyRecordViewModel::class).also { instance ->
    instance.definition = { StudyRecordViewModel(get()) }
    // StudyRecordViewModel resolves one dependency from the container when built.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ScheduleShowViewModel>(null, null, ScheduleShowViewModel::class).also { instance ->
    instance.definition = { ScheduleShowViewModel(get()) }
    // ScheduleShowViewModel and CreateScheduleViewModel are registered apart, so a screen holding
    // one does not receive the other's instance.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyChatListViewModel>(null, null, MyChatListViewModel::class).also { instance ->
    instance.definition = { MyChatListViewModel(get()) }
    // MyChatListViewModel is one of the chatmessage-package entries, all of which take one
    // argument.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<FriendAddressBookViewModel>(null, null, FriendAddressBookViewModel::class).also { instance ->
    instance.definition = { FriendAddressBookViewModel(get()) }
    // FriendAddressBookViewModel, NewFriendCheckViewModel and FriendSearchViewModel each have
    // their own factory and resolve their dependency separately.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<NewFriendCheckViewModel>(null, null, NewFriendCheckViewModel::class).also { instance ->
    instance.definition = { NewFriendCheckViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<FriendSearchViewModel>(null, null, FriendSearchViewModel::class).also { instance ->
    instance.definition = { FriendSearchViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyChatViewModel>(null, null, MyChatViewModel::class).also { instance ->
    instance.definition = { MyChatViewModel(get()) }
    // MyChatViewModel is distinct from the live-package ChatViewModel registered above; each class
    // key appears once, as override false requires.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<CreateScheduleViewModel>(null, null, CreateScheduleViewModel::class).also { instance ->
    instance.definition = { CreateScheduleViewModel(get()) }
    // CreateScheduleViewModel needs one binding, resolved when an instance is created.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyAddressViewModel>(null, null, MyAddressViewModel::class).also { instance ->
    instance.definition = { MyAddressViewModel(get()) }
    // MyAddressViewModel resolves its one dependency at each construction.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<OrderListViewModel>(null, null, OrderListViewModel::class).also { instance ->
    instance.definition = { OrderListViewModel(get()) }
    // OrderListViewModel comes from the jifen package and follows the same one-argument factory
    // pattern.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<EditPartyMemberInfoViewModel>(null, null, EditPartyMemberInfoViewModel::class).also { instance ->
    instance.definition = { EditPartyMemberInfoViewModel(get(), get()) }
    // EditPartyMemberInfoViewModel needs two bindings. This class from the audit package and
    // MyEditPartyMemberInfoViewModel from the setting package are separate keys despite similar
    // names.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SanHuiYiKeRoomViewModel>(null, null, SanHuiYiKeRoomViewModel::class).also { instance ->
    instance.definition = { SanHuiYiKeRoomViewModel(get()) }
    // SanHuiYiKeRoomViewModel is the last room-package entry and takes one argument.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MySearchViewModel>(null, null, MySearchViewModel::class).also { instance ->
    instance.definition = { MySearchViewModel(get()) }
    // MySearchViewModel, SearchDataListViewModel and SearchZongHeViewModel share a package but are
    // separate definitions.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyWenDaListViewModel>(null, null, MyWenDaListViewModel::class).also { instance ->
    instance.definition = { MyWenDaListViewModel(get()) }
    // MyWenDaListViewModel and MyWenDaDetailViewModel are separate factories, so list and detail
    // instances are never the same object.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyWenDaDetailViewModel>(null, null, MyWenDaDetailViewModel::class).also { instance ->
    instance.definition = { MyWenDaDetailViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SearchDataListViewModel>(null, null, SearchDataListViewModel::class).also { instance ->
    instance.definition = { SearchDataListViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SearchZongHeViewModel>(null, null, SearchZongHeViewModel::class).also { instance ->
    instance.definition = { SearchZongHeViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SelectDangZhiBuViewModel>(null, null, SelectDangZhiBuViewModel::class).also { instance ->
    instance.definition = { SelectDangZhiBuViewModel(get()) }
    // SelectDangZhiBuViewModel and SearchDangZhiBuViewModel are distinct classes from the audit
    // package, each needing one binding.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SearchDangZhiBuViewModel>(null, null, SearchDangZhiBuViewModel::class).also { instance ->
    instance.definition = { SearchDangZhiBuViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyExampleActViewModel>(null, null, MyExampleActViewModel::class).also { instance ->
    instance.definition = { MyExampleActViewModel() }
    // MyExampleActViewModel and MyExampleFragViewModel both take no arguments and need nothing
    // from the container.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyExampleFragViewModel>(null, null, MyExampleFragViewModel::class).also { instance ->
    instance.definition = { MyExampleFragViewModel() }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SearchDangZuZhiViewModel>(null, null, SearchDangZuZhiViewModel::class).also { instance ->
    instance.definition = { SearchDangZuZhiViewModel(get()) }
    // SearchDangZuZhiViewModel, SearchAuditedViewModel and SearchAuditViewModel are separate keys.
    // Adding another block for any of them would hit the override check.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SearchAuditedViewModel>(null, null, SearchAuditedViewModel::class).also { instance ->
    instance.definition = { SearchAuditedViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SearchAuditViewModel>(null, null, SearchAuditViewModel::class).also { instance ->
    instance.definition = { SearchAuditViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyNoticeViewModel>(null, null, MyNoticeViewModel::class).also { instance ->
    instance.definition = { MyNoticeViewModel(get()) }
    // MyNoticeViewModel resolves its dependency when an instance is created.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<ActivityRosterViewModel>(null, null, ActivityRosterViewModel::class).also { instance ->
    instance.definition = { ActivityRosterViewModel(get()) }
    // ActivityRosterViewModel is registered away from the other activities entries. Block position
    // has no effect, so it can be moved freely.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<DangYuanListActViewModel>(null, null, DangYuanListActViewModel::class).also { instance ->
    instance.definition = { DangYuanListActViewModel(get()) }
    // DangYuanListActViewModel and SearchDangYuanViewModel belong to the organization package and
    // each take one argument.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<OrgPartyMemberInfoViewModel>(null, null, OrgPartyMemberInfoViewModel::class).also { instance ->
    instance.definition = { OrgPartyMemberInfoViewModel(get()) }
    // OrgPartyMemberInfoViewModel is keyed separately from PartyMemberInfoViewModel, so both
    // coexist under override false.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<SearchDangYuanViewModel>(null, null, SearchDangYuanViewModel::class).also { instance ->
    instance.definition = { SearchDangYuanViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<PreLiveActViewModel>(null, null, PreLiveActViewModel::class).also { instance ->
    instance.definition = { PreLiveActViewModel(get()) }
    // PreLiveActViewModel, PreLiveFragViewModel and PreLiveChatFragViewModel each get a separate
    // factory. An activity and its fragments that request them receive distinct objects, linked
    // only through shared dependencies.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<PreLiveFragViewModel>(null, null, PreLiveFragViewModel::class).also { instance ->
    instance.definition = { PreLiveFragViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<PreLiveChatFragViewModel>(null, null, PreLiveChatFragViewModel::class).also { instance ->
    instance.definition = { PreLiveChatFragViewModel(get()) }
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    instance.setIsViewModel()
  }
  BeanDefinition<MyEditPartyMemberInfoViewModel>(null, null, MyEditPartyMemberInfoViewModel::class).also { instance ->
    instance.definition = { MyEditPartyMemberInfoViewModel(get(), get()) }
    // MyEditPartyMemberInfoViewModel needs two bindings, like EditPartyMemberInfoViewModel, and
    // both must resolve before it can be created.
    instance.kind = Kind.Factory
    it.declareDefinition(instance, org.koin.core.definition.Options(override = false))
    // This is the final declaration. Anything added after it must also be declared and flagged
    // inside this lambda to reach the module.
    instance.setIsViewModel()
  }
}
