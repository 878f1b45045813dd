// Pages of the ticket queue. Every call goes to the same server, with the route in the parameters.

function api(parametros, depois) {
    $.get('/', parametros, function (resposta) {
        if (depois) depois(resposta);
    }, 'text');
}

function lista(resposta) {
    try {
        return JSON.parse(resposta) || [];
    } catch (e) {
        return [];
    }
}

function html(texto) {
    return $('<div>').text(texto === null || texto === undefined ? '' : texto).html();
}

// ---------------------------------------------------------------- operator

function iniciar() {
    $('#operador').html(
        '<p>Fila <select id="fila" onchange="listarSenhas()"></select> Guichê <input id="guiche" size="4" value="1"></p>' +
        '<p><button onclick="chamar(false)">Chamar próxima</button> ' +
        '<button onclick="chamar(true)">Chamar preferencial</button> ' +
        'Senha nº <input id="numero" size="5"> <button onclick="chamarNumero()">Chamar esta senha</button> ' +
        '<button onclick="repetir()">Repetir última</button></p>' +
        '<p><button onclick="novaSenha(false)">Nova senha</button> ' +
        '<button onclick="novaSenha(true)">Nova senha preferencial</button> ' +
        '<button onclick="novaSenhaNumero()">Nova senha com o nº</button></p>' +
        '<p id="resposta"></p>' +
        '<table id="senhas" border="1"></table>');
    carregarFilas();
}

function carregarFilas() {
    api({filas: ''}, function (resposta) {
        var opcoes = lista(resposta).map(function (f) {
            var excedidas = f.excedidas > 0 ? ' (' + f.excedidas + ' acima do tempo)' : '';
            return '<option value="' + f.id + '">' + html(f.prefixo + ' - ' + f.descricao + excedidas) + '</option>';
        });
        $('#fila').html(opcoes.join(''));
        listarSenhas();
        if (window.listarFilasAdmin) listarFilasAdmin(resposta);
    });
}

function mostrar(resposta) {
    var senha = lista(resposta);
    $('#resposta').text(senha.numero !== undefined ? 'Senha ' + senha.prefixo + senha.numero + ' no guichê ' + (senha.guiche || '') : resposta);
    listarSenhas();
}

function chamar(preferencial) {
    var parametros = {proxima: '', guiche: $('#guiche').val(), fila: $('#fila').val()};
    if (preferencial) parametros.preferencial = '';
    api(parametros, mostrar);
}

function chamarNumero() {
    api({proxima: '', senha: $('#numero').val(), guiche: $('#guiche').val(), fila: $('#fila').val()}, mostrar);
}

function repetir() {
    api({ultimo: '', guiche: $('#guiche').val()}, mostrar);
}

function novaSenha(preferencial) {
    var parametros = {nova: '', fila: $('#fila').val()};
    if (preferencial) parametros.preferencial = '';
    api(parametros, mostrar);
}

function novaSenhaNumero() {
    api({nova: '', fila: $('#fila').val(), numero: $('#numero').val()}, mostrar);
}

function listarSenhas() {
    api({senhas: '', fila: $('#fila').val()}, function (resposta) {
        var linhas = lista(resposta).map(function (s) {
            return '<tr><td>' + html(s.prefixo + s.numero) + (s.preferencial ? ' (preferencial)' : '') + '</td><td>' +
                html(s.guiche ? 'guichê ' + s.guiche : 'aguardando') + '</td><td><label><input type="checkbox" ' +
                (s.atendido ? 'checked ' : '') + 'onchange="api({idSenha: ' + s.id + ', atendido: this.checked})"> atendido</label></td></tr>';
        });
        $('#senhas').html('<tr><th>Senha</th><th>Situação</th><th></th></tr>' + linhas.join(''));
    });
}

// ---------------------------------------------------------------- admin

function iniciarAdmin() {
    $('#admin').html(
        '<h2>Categorias</h2><table id="categorias" border="1"></table>' +
        '<p><input id="descricaoCategoria" placeholder="descrição"> <button onclick="novaCategoria()">Adicionar categoria</button></p>' +
        '<h2>Filas</h2><table id="filas" border="1"></table>' +
        '<p><input id="nomeFila" placeholder="nome"> <input id="prefixoFila" placeholder="prefixo" size="4"> ' +
        '<select id="categoriaFila"></select> <button onclick="novaFila()">Adicionar fila</button> ' +
        '<button onclick="reiniciar(\'all\')">Reiniciar todas as filas</button></p>' +
        '<h2>Usuários</h2><table id="usuarios" border="1"></table>' +
        '<p><input id="nomeUsuario" placeholder="usuário"> <input id="senhaUsuario" placeholder="senha"> ' +
        '<input id="filasUsuario" placeholder="filas (ids separados por vírgula)"> <button onclick="novoUsuario()">Adicionar usuário</button></p>' +
        '<h2>Relatório de chamadas</h2><p><button onclick="relatorio()">Ver relatório</button></p><table id="relatorio" border="1"></table>');
    listarCategorias();
    listarUsuarios();
}

function listarCategorias() {
    api({categorias: ''}, function (resposta) {
        var categorias = lista(resposta).filter(function (c) { return c.id !== 0; });
        $('#categorias').html(categorias.map(function (c) {
            return '<tr><td>' + html(c.descricao) + '</td><td><button onclick="api({excluircategoria: \'\', id: ' + c.id +
                '}, carregarFilas); listarCategorias()">Excluir</button></td></tr>';
        }).join(''));
        $('#categoriaFila').html('<option value="0">sem categoria</option>' + categorias.map(function (c) {
            return '<option value="' + c.id + '">' + html(c.descricao) + '</option>';
        }).join(''));
    });
}

function novaCategoria() {
    api({novacategoria: '', descricao: $('#descricaoCategoria').val()}, listarCategorias);
}

function listarFilasAdmin(resposta) {
    $('#filas').html('<tr><th>Fila</th><th>Observação</th><th>Tempo limite (min)</th><th>Preferencial</th><th></th></tr>' +
        lista(resposta).map(function (f) {
            return '<tr><td>' + html(f.prefixo + ' - ' + f.descricao) + '</td>' +
                '<td><input value="' + html(f.observacao) + '" onchange="api({fila: ' + f.id + ', obs: this.value})"></td>' +
                '<td><input size="4" value="' + f.tempoLimite + '" onchange="api({fila: ' + f.id + ', tempoLimite: this.value})"></td>' +
                '<td><label><input type="checkbox" ' + (f.desativarPreferencial ? 'checked ' : '') +
                'onchange="api({fila: ' + f.id + ', desativarPreferencial: this.checked})"> desativado</label></td>' +
                '<td><button onclick="reiniciar(' + f.id + ')">Reiniciar</button> ' +
                '<button onclick="api({excluir: \'\', idFila: ' + f.id + '}, carregarFilas)">Excluir</button></td></tr>';
        }).join(''));
}

function novaFila() {
    api({novafila: '', nomefila: $('#nomeFila').val(), prefixo: $('#prefixoFila').val(), categoria: $('#categoriaFila').val()}, carregarFilas);
}

function reiniciar(idFila) {
    api({reiniciar: 'true', idFila: idFila}, carregarFilas);
}

function listarUsuarios() {
    api({usuarios: ''}, function (resposta) {
        $('#usuarios').html(lista(resposta).map(function (u) {
            return '<tr><td>' + html(u.nomeUsuario) + '</td><td>' + html(u.filas) + '</td><td>' +
                (u.nomeUsuario === 'ADMIN' ? '' : '<button onclick="api({excluirusuario: \'\', id: ' + u.codigo +
                    '}, listarUsuarios)">Excluir</button>') + '</td></tr>';
        }).join(''));
    });
}

function novoUsuario() {
    api({novousuario: '', nomeusuario: $('#nomeUsuario').val(), senha: $('#senhaUsuario').val(), filasusuario: $('#filasUsuario').val()},
        listarUsuarios);
}

function relatorio() {
    api({imprimir: ''}, function (resposta) {
        $('#relatorio').html('<tr><th>Senha</th><th>Fila</th><th>Guichê</th><th>Usuário</th><th>Chamada</th></tr>' +
            lista(resposta).map(function (r) {
                return '<tr><td>' + html(r.prefixo + r.numero) + '</td><td>' + html(r.fila) + '</td><td>' + html(r.guiche) +
                    '</td><td>' + html(r.usuario) + '</td><td>' + html(r.dataChamou) + '</td></tr>';
            }).join(''));
    });
}
