package com.cylanix.container;

public interface ContainerHelper {}
