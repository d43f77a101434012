package com.pelvavex.redcamp.view.chatmessage.viewmodel;

import kotlin.Metadata;

@Metadata(mv = {1, 5, 1}, k = 1, xi = 48, d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/pelvavex/redcamp/view/chatmessage/viewmodel/MyChatViewModel;", "Lcom/pelvavex/redcamp/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "(Lcom/pelvavex/redcamp/model/repo/GrowRepo;)V", "getRepo", "()Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "app_release"})
public final class MyChatViewModel extends com.pelvavex.redcamp.viewmodel.BaseViewModel {
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.repo.GrowRepo repo;
    
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.repo.GrowRepo getRepo() {
        return repo;
    }
    
    public MyChatViewModel(@org.jetbrains.annotations.NotNull()
    com.pelvavex.redcamp.model.repo.GrowRepo repo) {
        super();
        this.repo = repo;
    }
}
